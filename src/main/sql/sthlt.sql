-- The sample database that the build turns into the asset sthlt.sqlite (sqlite3 < this file).
-- Invented short texts, a small tree inside CT numbers 28231-28245, and a Direct row for every
-- CT number that the CT screens offer.
BEGIN;

CREATE TABLE Tabcontent (_id INTEGER PRIMARY KEY, content TEXT, remarks TEXT);
-- rows 1 to 6: front matter, which the search skips
INSERT INTO Tabcontent VALUES (1, '[Titulus] Textus exemplaris, brevis et fictus.', '');
INSERT INTO Tabcontent VALUES (2, '[Praefatio] Haec veritas exempli causa tantum scripta est.', '');
INSERT INTO Tabcontent VALUES (3, '[Index] Partes, quaestiones et articuli.', '');
INSERT INTO Tabcontent VALUES (4, '[Nota] Numeri CT locum textus indicant.', '');
INSERT INTO Tabcontent VALUES (5, '[Nota] Signa in tabula servantur.', '');
INSERT INTO Tabcontent VALUES (6, '[Initium] Incipit textus.', '');
-- rows 7 to 21: the texts of CT numbers 28231 to 28245
INSERT INTO Tabcontent VALUES (7, '[Ia q. 1 a. 1] Lux matutina domum implet et pueri ad scholam properant.', '');
INSERT INTO Tabcontent VALUES (8, '[Ia q. 1 a. 2] Magister dicit quod veritas in libris et in rebus quaeritur.', '');
INSERT INTO Tabcontent VALUES (9, '[Ia q. 1 a. 3] Hortus parvus flores rubros et albos habet.', '');
INSERT INTO Tabcontent VALUES (10, '[Ia q. 1 a. 4] Veritas non timet lucem, ait senex ad discipulos.', '');
INSERT INTO Tabcontent VALUES (11, '[Ia q. 1 a. 5] Via longa est, sed amici simul ambulant.', '');
INSERT INTO Tabcontent VALUES (12, '[Ia q. 1 a. 6] Nauta stellas numerat ut portum inveniat.', '');
INSERT INTO Tabcontent VALUES (13, '[Ia q. 2 a. 1] In tabula scriptum est: VERITAS LIBERAT.', '');
INSERT INTO Tabcontent VALUES (14, '[Ia q. 2 a. 2] Fluvius per campos currit et ad mare descendit.', '');
INSERT INTO Tabcontent VALUES (15, '[Ia q. 2 a. 3] Pistor panem calidum mane vendit.', '');
INSERT INTO Tabcontent VALUES (16, '[Ia q. 3 a. 1] Arbor vetus umbram praebet viatoribus.', '');
INSERT INTO Tabcontent VALUES (17, '[Ia q. 3 a. 2] Discipulus interrogat quid sit veritas et quid opinio.', '');
INSERT INTO Tabcontent VALUES (18, '[Ia q. 4 a. 1] Campana sonat et omnes ad cenam veniunt.', '');
INSERT INTO Tabcontent VALUES (19, '[Ia q. 4 a. 2] Liber apertus in mensa iacet.', '');
INSERT INTO Tabcontent VALUES (20, '[Ia q. 4 a. 3] Veritas et caritas simul crescunt.', '');
INSERT INTO Tabcontent VALUES (21, '[Ia q. 4 a. 4] Nox venit et lucernae accenduntur.', '');
-- the second part (Result shows ids 6007 to 12207 together)
INSERT INTO Tabcontent VALUES (6007, '[Ia-IIae q. 1 a. 1] Agricola semen in terram mittit.', '');
INSERT INTO Tabcontent VALUES (6008, '[Ia-IIae q. 1 a. 2] Veritas in verbis simplicibus saepe latet.', '');
INSERT INTO Tabcontent VALUES (6009, '[Ia-IIae q. 1 a. 3] Mercator merces in foro ostendit.', '');
INSERT INTO Tabcontent VALUES (6010, '[Ia-IIae q. 1 a. 4] Puella epistulam ad matrem scribit.', '');
INSERT INTO Tabcontent VALUES (6011, '[Ia-IIae q. 1 a. 5] Ventus folia per viam portat.', '');

-- The structure tree: lNid holds the row's ancestor at depth N (its own id at its depth, 0 below
-- it), nol the depth. Levels gives each row its name.
CREATE TABLE Structure (_id INTEGER PRIMARY KEY, l1id INTEGER, l2id INTEGER, l3id INTEGER,
    l4id INTEGER, l5id INTEGER, l6id INTEGER, l7id INTEGER, nol INTEGER, cthbegin INTEGER,
    cthend INTEGER, remarks TEXT);
CREATE TABLE Levels (_id INTEGER PRIMARY KEY, level TEXT, remarks TEXT);
INSERT INTO Structure VALUES (1, 1, 0, 0, 0, 0, 0, 0, 1, 28231, 28245, '');
INSERT INTO Structure VALUES (2, 1, 2, 0, 0, 0, 0, 0, 2, 28231, 28236, '');
INSERT INTO Structure VALUES (3, 1, 3, 0, 0, 0, 0, 0, 2, 28237, 28245, '');
-- two children of row 3 that leave 28240-28241 uncovered
INSERT INTO Structure VALUES (4, 1, 3, 4, 0, 0, 0, 0, 3, 28237, 28239, '');
INSERT INTO Structure VALUES (5, 1, 3, 5, 0, 0, 0, 0, 3, 28242, 28245, '');
INSERT INTO Structure VALUES (6, 1, 3, 5, 6, 0, 0, 0, 4, 28242, 28243, '');
INSERT INTO Structure VALUES (7, 1, 3, 5, 7, 0, 0, 0, 4, 28244, 28245, '');
INSERT INTO Levels VALUES (1, 'Prima pars', '');
INSERT INTO Levels VALUES (2, 'De doctrina', '');
INSERT INTO Levels VALUES (3, 'De ordine', '');
INSERT INTO Levels VALUES (4, 'Quaestio 2', '');
INSERT INTO Levels VALUES (5, 'Quaestio 4', '');
INSERT INTO Levels VALUES (6, 'Pars prior', '');
INSERT INTO Levels VALUES (7, 'Pars posterior', '');

-- a name for each CT number of the tree's leaves
CREATE TABLE Cthindex (_id INTEGER PRIMARY KEY, cthnumber INTEGER, cthname TEXT, remarks TEXT);
INSERT INTO Cthindex VALUES (1, 28231, 'Ia q. 1 a. 1', '');
INSERT INTO Cthindex VALUES (2, 28232, 'Ia q. 1 a. 2', '');
INSERT INTO Cthindex VALUES (3, 28233, 'Ia q. 1 a. 3', '');
INSERT INTO Cthindex VALUES (4, 28234, 'Ia q. 1 a. 4', '');
INSERT INTO Cthindex VALUES (5, 28235, 'Ia q. 1 a. 5', '');
INSERT INTO Cthindex VALUES (6, 28236, 'Ia q. 1 a. 6', '');
INSERT INTO Cthindex VALUES (7, 28237, 'Ia q. 2 a. 1', '');
INSERT INTO Cthindex VALUES (8, 28238, 'Ia q. 2 a. 2', '');
INSERT INTO Cthindex VALUES (9, 28239, 'Ia q. 2 a. 3', '');
INSERT INTO Cthindex VALUES (10, 28240, 'Ia q. 3 a. 1', '');
INSERT INTO Cthindex VALUES (11, 28241, 'Ia q. 3 a. 2', '');
INSERT INTO Cthindex VALUES (12, 28242, 'Ia q. 4 a. 1', '');
INSERT INTO Cthindex VALUES (13, 28243, 'Ia q. 4 a. 2', '');
INSERT INTO Cthindex VALUES (14, 28244, 'Ia q. 4 a. 3', '');
INSERT INTO Cthindex VALUES (15, 28245, 'Ia q. 4 a. 4', '');

-- The treatise list: nol 1 rows are headers, nol 2 and 3 rows are named "Title (begin-end)".
CREATE TABLE TStructure (_id INTEGER PRIMARY KEY, l1id INTEGER, l2id INTEGER, l3id INTEGER,
    l4id INTEGER, l5id INTEGER, l6id INTEGER, nol INTEGER, cthbegin INTEGER, cthend INTEGER,
    remarks TEXT);
CREATE TABLE TLevels (_id INTEGER PRIMARY KEY, level TEXT, remarks TEXT);
INSERT INTO TStructure VALUES (1, 1, 0, 0, 0, 0, 0, 1, 28231, 28245, '');
INSERT INTO TStructure VALUES (2, 1, 2, 0, 0, 0, 0, 2, 28231, 28236, '');
INSERT INTO TStructure VALUES (3, 1, 3, 0, 0, 0, 0, 2, 28237, 28245, '');
INSERT INTO TStructure VALUES (4, 1, 2, 4, 0, 0, 0, 3, 28231, 28236, '');
INSERT INTO TStructure VALUES (5, 1, 3, 5, 0, 0, 0, 3, 28237, 28239, '');
INSERT INTO TStructure VALUES (6, 1, 3, 6, 0, 0, 0, 3, 28240, 28241, '');
INSERT INTO TStructure VALUES (7, 1, 3, 7, 0, 0, 0, 3, 28242, 28245, '');
INSERT INTO TLevels VALUES (1, 'Prima pars', '');
INSERT INTO TLevels VALUES (2, 'De doctrina (28231-28236)', '');
INSERT INTO TLevels VALUES (3, 'De ordine (28237-28245)', '');
INSERT INTO TLevels VALUES (4, 'Quaestio 1 (28231-28236)', '');
INSERT INTO TLevels VALUES (5, 'Quaestio 2 (28237-28239)', '');
INSERT INTO TLevels VALUES (6, 'Quaestio 3 (28240-28241)', '');
INSERT INTO TLevels VALUES (7, 'Quaestio 4 (28242-28245)', '');

-- Every CT number from 28231 to 51556 leads to a text: the sample's own numbers to theirs, the
-- others to a row of the second part.
CREATE TABLE Direct (_id INTEGER PRIMARY KEY, tabcontentid INTEGER, cth INTEGER, remarks TEXT);
WITH RECURSIVE n(cth) AS (SELECT 28231 UNION ALL SELECT cth + 1 FROM n WHERE cth < 51556)
INSERT INTO Direct (tabcontentid, cth, remarks)
    SELECT CASE WHEN cth <= 28245 THEN cth - 28224 ELSE 6007 + cth % 5 END, cth, '' FROM n;

CREATE TABLE dbVersion (version_id INTEGER);
INSERT INTO dbVersion VALUES (3);

COMMIT;
